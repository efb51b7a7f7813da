/*
 * Pairs a token with the picture file content given as text.
 */
package com.milavo.nongsutong.Entity.params;

public class UpLoadPicParams {


    /**
     * file : /9j/4Q8aRXhpZgAATU0AKgAAAAgADAEAAAMAAAABJT
     */
    public String token;
    public String file;



}
