/*
 * Empty marker interface; AdFlowController passes an anonymous instance of it when a pending ad is
 * loaded.
 */
package com.c.app.ads;

public abstract interface AdFlowCallback
{
}
