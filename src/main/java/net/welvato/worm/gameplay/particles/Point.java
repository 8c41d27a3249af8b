/*
 * A plain mutable pair of integer coordinates, with no methods.
 */
package net.welvato.worm.gameplay.particles;

/**
 * A whole-numbered position, as Blood keeps for its trail and SpitSplat for its offsets.
 */
public class Point {
	public int x, y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
