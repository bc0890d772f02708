/*
 * Name that subclasses use for mediator web settings; it adds no fields.
 */
package com.c.app.ads;

public class MediatorWebConfig extends MediatorWebSettings
{
}
