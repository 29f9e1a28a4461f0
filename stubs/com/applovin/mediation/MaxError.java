/* Stand-in for the AppLovin SDK (an ad service, not rebuilt here): no ad is ever served. */
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
