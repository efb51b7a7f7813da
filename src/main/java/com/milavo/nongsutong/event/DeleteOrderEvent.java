/*
 * Has no fields; the class itself is the whole message.
 */
package com.milavo.nongsutong.event;

public class DeleteOrderEvent {

}
