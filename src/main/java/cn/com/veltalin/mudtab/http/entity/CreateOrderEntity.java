/*
 * Describes an order: its number, integer paid state, subject, pay_expire_in value and price as a
 * string.
 */
package cn.com.veltalin.mudtab.http.entity;

public class CreateOrderEntity {

    public String order_no;
    public int is_paid;
    public String subject;
    public int pay_expire_in;
    public String price;
}
