package com.milavo.nongsutong.app;

public interface HostConstants {

    /**
     * The trailing slash lets relative request paths be appended directly.
     * The system property nst.base.url is how runs on this machine point it at the local stand-in.
     */
    String BASE_URL = System.getProperty("nst.base.url", "https://api.example/");

}
