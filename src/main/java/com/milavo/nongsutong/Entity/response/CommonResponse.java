/*
 * An empty response type that declares no fields or methods.
 */
package com.milavo.nongsutong.Entity.response;

public class CommonResponse {
}
