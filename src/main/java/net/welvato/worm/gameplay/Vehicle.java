/*
 * Base type for Truck and Ufo, adding nothing to Entity.
 */
package net.welvato.worm.gameplay;

public class Vehicle extends Entity {
	
}
