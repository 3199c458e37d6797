package com.example.lib_common.utils.image;

import s2.a_2;

public class GlideCache extends a_2 {
	/**
	 * cacheKey starts null and is never assigned in this class.
	 */
	private String cacheKey = null;
}
