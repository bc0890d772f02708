/*
 * Mutable loader options; the copy constructor lets callers change fields without altering a
 * stored instance.
 */
package com.c.a.flip.loader.registry;

public class FlipOptions
{
	public String company;
	public String packageName;
	public String clientId;

	public FlipOptions()
	{
	}

	public FlipOptions(FlipOptions options)
	{
		this.company = options.company;
		this.clientId = options.clientId;
		this.packageName = options.packageName;
	}
}
