// Stand-in for the ad SDK's AdType, which no registry serves; ads are not rebuilt here.
package com.baidu;

public enum AdType {
    IMAGE
}
