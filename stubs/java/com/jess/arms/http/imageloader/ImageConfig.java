// Stands in for MVPArms' ImageConfig: base type of what an image loading strategy is given.
package com.jess.arms.http.imageloader;

public abstract class ImageConfig {
}
