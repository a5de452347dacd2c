/*
 * Holds ready-made DeliverySituationInfo samples, at least one for each variant, with fixed
 * Japanese display strings. @file:JvmName exposes them to Java as static members of
 * DeliverySituationInfoKt.
 */
@file:JvmName("DeliverySituationInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewGoodsConfirm = DeliverySituationInfo.StoreInProcess(
    text = "ただいま店舗在庫を確認中です",
    message = "※まだ注文は確定しておりません。店舗での在庫確認後、アプリ内通知にてご連絡いたします。"
)

/**
 * This value has the same type as previewGoodsConfirm, so only the text and message strings
 * distinguish the stock-check and preparing stages.
 */
val previewInProcess = DeliverySituationInfo.StoreInProcess(
    text = "ただいま配送の準備中です。",
    message = "※まだ注文は確定しておりません。お届けの準備ができましたら、アプリ内通知にてご連絡いたします。"
)

/**
 * This value matches previewDeliveryInProcess except for message and delivery = false. A renderer
 * has to branch on that flag to tell the two apart.
 */
val previewResponseComplete = DeliverySituationInfo.DeliveryInProcess(
    text = "お届け予定時刻",
    time = "15:00-16:15",
    about = "頃",
    message = "※お届け状況により、お届け時間が前後する可能性があります。",
    delivery = false
)

val previewDeliveryInProcess = DeliverySituationInfo.DeliveryInProcess(
    text = "お届け予定時刻",
    time = "15:00-16:15",
    about = "頃",
    message = "お届けに伺います。上記の時間に、ご在宅お願いいたします。",
    delivery = true
)

val previewDeliveryComplete = DeliverySituationInfo.DeliveryComplete(
    text = "お届け完了しました。",
    message = "ご注文ありがとうございます。\n7NOWでもお店でも、“近くて便利な当店で、いつでもお待ちしています。"
)

/**
 * The 15:47 deadline lives only inside the text string, because Error has no time field. Both
 * Error samples format it the same way.
 */
val previewGoodsMissing = DeliverySituationInfo.Error(
    text = "ご注文は一時停止中です    【 15:47まで 】",
    message = "15分以内に再度ご注文を確定してください。欠品商品を除いたご注文商品を確保していますが、15分以内に完了されない場合、注文をキャンセルさせていただきます。"
)

val previewPaymentError = DeliverySituationInfo.Error(
    text = "支払の変更待ち    【 15:47まで 】",
    message = "15分以内に支払方法を変更してください。15分以内に完了されない場合、注文をキャンセルさせていただきます。"
)

/**
 * The embedded \n splits the cancel text over two lines, since Cancel has no separate message.
 */
val previewCancel = DeliverySituationInfo.Cancel(
    text = "ご注文のキャンセルを承りました。\nまたのご利用をお待ちしております。"
)
