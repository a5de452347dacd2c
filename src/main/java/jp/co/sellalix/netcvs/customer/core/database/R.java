package jp.co.sellalix.netcvs.customer.core.database;

public final class R {
  private R() {
  }
}
