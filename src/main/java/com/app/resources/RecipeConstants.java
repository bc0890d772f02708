/*
 * Final class with no members, so it declares nothing to use.
 */
package com.app.resources;

public final class RecipeConstants {
}
