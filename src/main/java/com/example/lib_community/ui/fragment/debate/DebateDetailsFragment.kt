/*
 * Declares an empty open fragment class with no members.
 */
package com.example.lib_community.ui.fragment.debate

open class DebateDetailsFragment
