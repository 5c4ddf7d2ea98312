/*
 * Declares an empty public class with no fields or methods.
 */
package com.evterix.epark.bean;

public  class Dtosssss{
}
