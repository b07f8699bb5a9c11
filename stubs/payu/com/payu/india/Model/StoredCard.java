// Stand-in for the PayU SDK's com.payu.india.Model.StoredCard: the app uses it only as a list's
// element type.
package com.payu.india.Model;

public class StoredCard {
}
