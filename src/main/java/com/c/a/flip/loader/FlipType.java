/*
 * Names the two flip variants that select loader endpoint and display options.
 */
package com.c.a.flip.loader;

public enum FlipType
{
	Backflip,
	Middleflip,
}
