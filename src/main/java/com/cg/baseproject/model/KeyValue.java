/*
 * Serializable pair used either as name plus value or as numeric id plus name; the field a
 * constructor skips stays 0 or null.
 */
package com.cg.baseproject.model;

import java.io.Serializable;

/**
 * 键值对（选项卡、选项等）
 */
public class KeyValue implements Serializable {

    public int id;

    public String name;

    public String value;

    public KeyValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public KeyValue(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
