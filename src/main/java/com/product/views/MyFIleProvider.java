/*
 * Subclasses the androidx FileProvider and adds no behavior of its own.
 */
package com.product.views;

import androidx.core.content.FileProvider;

public class MyFIleProvider extends FileProvider {
}
