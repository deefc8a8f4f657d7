/*
 * Class with no fields or behavior, only a no-argument constructor.
 */
package com.gallatia.phonemaster.cooler;

class EmptyHolder2 {
    EmptyHolder2() {
    }
}
