/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.example.izaodao_app.adapter;

class Placeholder {
}
