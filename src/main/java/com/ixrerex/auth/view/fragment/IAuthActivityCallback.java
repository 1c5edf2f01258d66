/*
 * Declares no members beyond IBaseActivityCallback; it only gives authentication code a distinct
 * callback type.
 */
package com.ixrerex.auth.view.fragment;

import com.ixrerex.sdk.view.fragment.IBaseActivityCallback;

public interface IAuthActivityCallback extends IBaseActivityCallback {}
