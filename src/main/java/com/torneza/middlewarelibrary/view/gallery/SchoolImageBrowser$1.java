/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.torneza.middlewarelibrary.view.gallery;

class SchoolImageBrowser$1 {
}
