/*
 * Gives authentication its own credentials type, adding nothing to CredentialsModel.
 */
package com.ixrerex.auth.models;

import com.ixrerex.sdk.models.CredentialsModel;

public class AuthCredentialsModel extends CredentialsModel {

}
