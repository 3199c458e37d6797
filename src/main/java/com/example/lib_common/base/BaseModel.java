package com.example.lib_common.base;

/**
 * Base of the repositories a view model works with.
 */
public abstract class BaseModel {
}
