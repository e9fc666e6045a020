/*
 * Holds the main screen's tab categories. Each DataBean is an id and name set in its constructor,
 * and the name is used as a page title.
 */
package com.example.ldb.bean;

/** Tab category of the main screen. */
public class CategoryBean {

    public static class DataBean {
        private int id;
        private String name;

        public DataBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
