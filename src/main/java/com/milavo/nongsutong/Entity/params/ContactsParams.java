/*
 * Carries a member id and real name for a contacts request.
 */
package com.milavo.nongsutong.Entity.params;

public class ContactsParams {

    public String memberId;
    public String realName;
}
