/*
 * Declares a class with no fields or methods.
 */
package com.gallatia.phonemaster.cooler;

class EmptyHolder {
}
