/*
 * APPIMG is read from the ldb.filehost system property, with a fixed default when it is unset.
 */
package com.example.ldb.api;

public class ApiConstants {
    public static final String API_BASE_URL = "http://203.0.113.1:9999";
    public static final String URL_TAG = "";
    public static final String APPIMG = System.getProperty("ldb.filehost", "http://203.0.113.2:8089/");

}
