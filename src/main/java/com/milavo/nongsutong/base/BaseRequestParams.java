package com.milavo.nongsutong.base;

/**
 * Base of the request parameter classes.
 */
public class BaseRequestParams {
}
