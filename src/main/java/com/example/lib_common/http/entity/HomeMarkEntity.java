/*
 * A name and id pair of strings, set by the constructor and used as video labels.
 */
package com.example.lib_common.http.entity;

public class HomeMarkEntity{
    public String name;
    public String id;

    public HomeMarkEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
