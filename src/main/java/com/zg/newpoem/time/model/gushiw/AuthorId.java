/*
 * Pairs a string id with a name, both set by the constructor.
 */
package com.zg.newpoem.time.model.gushiw;

public class AuthorId {

    public String id;
    public String name;

    public AuthorId(String id, String name) {
        this.id = id;
        this.name = name;
    }


}
