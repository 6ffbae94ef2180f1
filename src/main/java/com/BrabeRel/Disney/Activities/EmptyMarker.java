/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.BrabeRel.Disney.Activities;

class EmptyMarker {
}
