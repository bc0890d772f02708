package com.app.resources;

/**
 * Listens painting events of {@code BackgroundMaskBuilder}.
 * 
 *
 */
public interface MaskListener {
	/**
	 * Called when the listeners should load updated bitmap file of the layer.
	 * 
	 * @param layerKey
	 */
	void onLayerDone(String layerKey);
	
	/**
	 * Called when all the layers are painted.
	 */
	void onAllDone();
}
