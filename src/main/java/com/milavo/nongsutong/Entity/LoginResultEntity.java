package com.milavo.nongsutong.Entity;

/**
 * The result of a login request: the user profile.
 */
public class LoginResultEntity extends UserInfoEntity {
}
