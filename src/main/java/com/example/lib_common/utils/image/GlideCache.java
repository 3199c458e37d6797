/*
 * Glide application module that adds only a cache key field, initialised to null.
 */
package com.example.lib_common.utils.image;

import com.bumptech.glide.module.AppGlideModule;

public class GlideCache extends AppGlideModule {
	private String cacheKey = null;
}
