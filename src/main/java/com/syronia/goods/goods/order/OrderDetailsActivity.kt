/*
 * Declares an open class with no members and no supertype.
 */
package com.syronia.goods.goods.order

open class OrderDetailsActivity {
}
