package com.example.lib_common.utils.image;

/**
 * Not every combination has a value: only two of the four three-corner sets exist.
 */
public enum GlideRoundedCornersTransform$CornerType {
		ALL,                         // 全部圆角
		TOP_LEFT,                    // 左上
		TOP_RIGHT,                   // 右上
		BOTTOM_LEFT,                 // 左下
		BOTTOM_RIGHT,                // 右下
		TOP,                         // 上面两个
		BOTTOM,                      // 下面两个
		LEFT,                        // 左面两个
		RIGHT,                       // 右面两个
		TOP_LEFT_BOTTOM_RIGHT,       // 左上、右下
		TOP_RIGHT_BOTTOM_LEFT,        // 右上、左下
		TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,  // 左上、右上、右下
		TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,  // 右上、右下、左下
		DEFAULT,                        // 都不圆角
	}
