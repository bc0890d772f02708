package com.c.a.flip.loader.registry;

public class FlipOptions
{
	public String company;
	public String packageName;
	public String platform;

	public FlipOptions()
	{
	}

	public FlipOptions(FlipOptions options)
	{
		this.company = options.company;
		this.platform = options.platform;
		this.packageName = options.packageName;
	}
}
