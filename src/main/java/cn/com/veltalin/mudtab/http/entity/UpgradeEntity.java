/*
 * Holds a version name, integer vercode, url, info text and is_force.
 */
package cn.com.veltalin.mudtab.http.entity;

public class UpgradeEntity {

    public String version;
    public int vercode;
    public String url;
    public String info;

    /**
     * 是否强制更新(1:是 0:否)
     */
    public int is_force;
}
