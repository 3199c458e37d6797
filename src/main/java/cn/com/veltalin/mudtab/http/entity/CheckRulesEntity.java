/*
 * Holds one array of integer type codes read from need_types.
 */
package cn.com.veltalin.mudtab.http.entity;

public class CheckRulesEntity {

    public int[] need_types;
}
