/*
 * Declares no fields, so an instance carries nothing beyond its type.
 */
package com.evterix.epark.framwork.event;

public class VisitorEvent {
}
