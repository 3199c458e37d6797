/*
 * Describes a created order. price stays a String so 0.10 keeps its two decimals; is_paid and
 * pay_expire_in are ints.
 */
package com.example.lib_common.http.entity;

public class CreateOrderEntity {

    /**
     * order_no : 20210622094358782
     * subject : 会员组1
     * price : 0.10
     * is_paid : 0
     * pay_expire_in : 900
     *
     */

    public String order_no;
    public String subject;
    public String price;
    public int is_paid;
    public int pay_expire_in;

}
