package com.milavo.nongsutong.Bean;

/**
 * The user handed to IUserLoginView.toMainActivity.
 */
public class User {
}
