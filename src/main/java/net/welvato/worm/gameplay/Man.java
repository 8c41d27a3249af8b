/*
 * Empty subtype of Edible; DigBomb, Elephant, Human and MineMan extend it without adding anything
 * here.
 */
package net.welvato.worm.gameplay;

public class Man extends Edible {
}
