package com.milavo.nongsutong.app;

public interface HostConstants {

    /**
     * The trailing slash lets relative request paths be appended directly.
     */
    String BASE_URL = "https://api.example/";

}
