/*
 * Empty package-private class with no fields or behaviour.
 */
package com.example.izaodao_app.view;

class ViewPlaceholder {
}
