/*
 * Declares the hook through which a component fills a FirebaseMessagingService's dependencies.
 */
package jp.co.sellalix.netcvs.customer.app.service;

public interface FirebaseMessagingService_GeneratedInjector {
  void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService);
}
