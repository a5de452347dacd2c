/*
 * Defines the fixed Japanese text for an order history and order status screen as enum constants
 * that plug into the shared StringResource type. Each constant gives its text through its own
 * defaultValue override, and one id rule in the enum body applies to all of them. Many values are
 * whole labels or messages. Others are fragments such as units, brackets or half sentences, which
 * read correctly only when a caller joins them in order with numbers or times between them. The
 * enum keeps no state, so the constants can be read in any order.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * Because each constant has its own body to override defaultValue, each one is an anonymous
 * subclass of this enum. The semicolon after the last constant ends the list so that the shared id
 * property can follow it.
 */
enum class StringResourceG25 : StringResource {
    CS_G25_001 {
        override val defaultValue = "購入履歴"
    },
    /**
     * 002 and 003 are a pair: the first says some ordered items are out of stock, and the second
     * asks the user to check them and order again.
     */
    CS_G25_002 {
        override val defaultValue = "ご注文いただいた一部商品が欠品しています。"
    },
    CS_G25_003 {
        override val defaultValue = "欠品商品をご確認のうえ、再度ご注文ください。"
    },
    CS_G25_004 {
        override val defaultValue = "選択されたお支払い方法で決済できませんでした。"
    },
    CS_G25_005 {
        override val defaultValue = "お支払い方法を変更してください。"
    },
    CS_G25_006 {
        override val defaultValue = "店舗"
    },
    CS_G25_007 {
        override val defaultValue = "注文状況"
    },
    CS_G25_008 {
        override val defaultValue = "ただいま店舗在庫を確認中です"
    },
    CS_G25_009 {
        override val defaultValue = "ただいま配送の準備中です"
    },
    CS_G25_010 {
        // 010 and 011 each end with an opening 【 that only 012, which begins with "まで" (until),
        // closes. The intended text is 010 or 011, then a time, then 012.
        override val defaultValue = "ご注文は一時停止中です　【"
    },
    CS_G25_011 {
        override val defaultValue = "支払い方法の変更待ち　【"
    },
    CS_G25_012 {
        override val defaultValue = "まで】"
    },
    CS_G25_013 {
        // The \n inside the literal becomes a real line break in the value, so the message shows
        // on two lines.
        override val defaultValue = "ご注文のキャンセルを承りました。\nまたのご利用をお待ちしております。"
    },
    CS_G25_014 {
        override val defaultValue = "お届け予定時刻"
    },
    /**
     * 015 is only the suffix "頃" (around), written after a time value rather than shown by itself.
     */
    CS_G25_015 {
        override val defaultValue = "頃"
    },
    CS_G25_016 {
        override val defaultValue = "※配送状況により、お届け時間が前後する可能性があります。"
    },
    CS_G25_017 {
        override val defaultValue = "お届けに伺います。上記の時間に、ご在宅お願いします。"
    },
    CS_G25_018 {
        override val defaultValue = "お届け完了しました。"
    },
    CS_G25_019 {
        override val defaultValue = "ご注文ありがとうございます。\n7NOWでもお店でも、“近くて便利”な当店で、いつでもお待ちしています。"
    },
    CS_G25_020 {
        override val defaultValue = "※まだ注文は確定しておりません。店舗での在庫確認後、アプリ内通知にてご連絡いたします。"
    },
    CS_G25_021 {
        override val defaultValue = "※まだ注文は確定しておりません。配送の準備ができましたら、アプリ内通知にてご連絡いたします。"
    },
    CS_G25_022 {
        // 022 starts with "分以内" (within minutes), so a minute count must come before it. Its
        // trailing "が、" leaves the sentence open, and 023, which also opens with "分以内", completes
        // it after a second count.
        override val defaultValue = "分以内に再度ご注文を確定してください。欠品商品を除いたご注文商品を確保していますが、"
    },
    CS_G25_023 {
        override val defaultValue = "分以内に完了されない場合、注文をキャンセルさせていただきます。"
    },
    CS_G25_024 {
        override val defaultValue = "注文受付"
    },
    CS_G25_025 {
        override val defaultValue = "注文確定"
    },
    CS_G25_026 {
        override val defaultValue = "お届け開始"
    },
    CS_G25_027 {
        override val defaultValue = "お届け完了"
    },
    CS_G25_028 {
        override val defaultValue = "支払い方法を変更する"
    },
    CS_G25_029 {
        override val defaultValue = "注文をキャンセルする"
    },
    CS_G25_030 {
        override val defaultValue = "ご注文情報"
    },
    CS_G25_031 {
        override val defaultValue = "注文番号"
    },
    CS_G25_032 {
        override val defaultValue = "コピー"
    },
    CS_G25_033 {
        override val defaultValue = "ご注文日時"
    },
    CS_G25_034 {
        // The text here is the same as in 014, but the two constants still keep separate ids.
        override val defaultValue = "お届け予定時刻"
    },
    CS_G25_035 {
        // This value is the Unicode hyphen character, not the ASCII "-" used by 080 and 081, so it
        // looks slightly different on screen.
        override val defaultValue = "‐"
    },
    CS_G25_036 {
        override val defaultValue = "～"
    },
    CS_G25_037 {
        override val defaultValue = "合計金額"
    },
    CS_G25_038 {
        // 038 is the full-width yen sign, which is placed before an amount. 044, 047 and 112 are
        // the "円" unit, which goes after an amount.
        override val defaultValue = "￥"
    },
    CS_G25_039 {
        override val defaultValue = "（税込）"
    },
    CS_G25_040 {
        override val defaultValue = "※注文番号は大切に保管ください。"
    },
    CS_G25_041 {
        override val defaultValue = "ご注文商品"
    },
    CS_G25_042 {
        // The lone asterisk marks reduced-tax-rate items, which matches the note in 054.
        override val defaultValue = "*"
    },
    CS_G25_043 {
        override val defaultValue = "点"
    },
    CS_G25_044 {
        override val defaultValue = "円"
    },
    CS_G25_045 {
        // 045 and 046 wrap a price: "（税込" + 108 + "円）" gives "（税込108円）". 048 and 049 repeat the
        // same pair under their own ids.
        override val defaultValue = "（税込"
    },
    CS_G25_046 {
        override val defaultValue = "円）"
    },
    CS_G25_047 {
        override val defaultValue = "円"
    },
    CS_G25_048 {
        override val defaultValue = "（税込"
    },
    CS_G25_049 {
        override val defaultValue = "円）"
    },
    CS_G25_050 {
        override val defaultValue = "点"
    },
    CS_G25_051 {
        override val defaultValue = "再注文"
    },
    CS_G25_052 {
        override val defaultValue = "入荷待ち"
    },
    CS_G25_053 {
        override val defaultValue = "販売終了"
    },
    CS_G25_054 {
        override val defaultValue = "「*」マークは軽減税率対象商品です。"
    },
    CS_G25_055 {
        override val defaultValue = "nanaco ポイント"
    },
    CS_G25_056 {
        override val defaultValue = "保有ポイント"
    },
    CS_G25_057 {
        override val defaultValue = "P"
    },
    CS_G25_058 {
        override val defaultValue = "ポイントを利用"
    },
    CS_G25_059 {
        // The value starts with a space, so a number joined before it reads as "100 P 利用" rather
        // than running into the P. 062 has the same text.
        override val defaultValue = " P 利用"
    },
    CS_G25_060 {
        override val defaultValue = "利用ポイントを設定する"
    },
    CS_G25_061 {
        override val defaultValue = "利用しない"
    },
    CS_G25_062 {
        override val defaultValue = " P 利用"
    },
    CS_G25_063 {
        override val defaultValue = "利用しない"
    },
    CS_G25_064 {
        override val defaultValue = "キャンペーンコード・クーポンの利用"
    },
    CS_G25_065 {
        override val defaultValue = "利用なし"
    },
    CS_G25_066 {
        override val defaultValue = "お支払情報"
    },
    CS_G25_067 {
        override val defaultValue = "ご用意できた商品のご注文金額"
    },
    CS_G25_068 {
        override val defaultValue = "設定いただいたnanacoポイントはクリアいたしました。\nご利用になる場合は改めて設定をお願いいたします。"
    },
    CS_G25_069 {
        override val defaultValue = "※すべての商品は7NOW価格です。\n※上記のポイントにボーナスポイントは含まれません。\n※注文時間によって、配送料が異なる場合がございます。"
    },
    CS_G25_070 {
        override val defaultValue = "領収書を発行する"
    },
    CS_G25_071 {
        override val defaultValue = "領収書を再発行する"
    },
    CS_G25_072 {
        override val defaultValue = "領収書（発行済み）"
    },
    CS_G25_075 {
        override val defaultValue = "※"
    },
    CS_G25_076 {
        override val defaultValue = "領収書の発行につきましては、初回発行と再発行の2度のみとなります。"
    },
    CS_G25_077 {
        override val defaultValue = "お届け先"
    },
    CS_G25_078 {
        override val defaultValue = "　様"
    },
    CS_G25_079 {
        override val defaultValue = "〒"
    },
    CS_G25_080 {
        override val defaultValue = "-"
    },
    CS_G25_081 {
        override val defaultValue = "-"
    },
    CS_G25_082 {
        override val defaultValue = "小計"
    },
    CS_G25_083 {
        // The value starts with "円", so an amount has to come before it. The space after \n
        // becomes a leading space on the second displayed line.
        override val defaultValue = "円（税抜・配送料除く）未満のため、\n このまま再注文することができません"
    },
    CS_G25_084 {
        override val defaultValue = "欠品商品を除いて再注文する"
    },
    CS_G25_085 {
        override val defaultValue = "注文内容を変更する"
    },
    CS_G25_086 {
        override val defaultValue = "注文をキャンセルする"
    },
    CS_G25_087 {
        override val defaultValue = "購入履歴一覧へ"
    },
    CS_G25_088 {
        override val defaultValue = "ヘルプ・お問い合わせ"
    },
    CS_G25_089 {
        override val defaultValue = "注文を確定しますか？"
    },
    CS_G25_090 {
        override val defaultValue = "決済画面に移動しますので、\nそのままお待ちください。"
    },
    CS_G25_091 {
        override val defaultValue = "いいえ"
    },
    CS_G25_092 {
        override val defaultValue = "はい"
    },
    CS_G25_093 {
        override val defaultValue = "ポイント残高が不足しています。\n 該当nanaco番号のポイント残高を\n ご確認ください。"
    },
    CS_G25_094 {
        override val defaultValue = "OK"
    },
    CS_G25_095 {
        override val defaultValue = "nanacoポイントが利用できません。\n 利用するポイントの削除をお願い\n いたします。"
    },
    CS_G25_096 {
        override val defaultValue = "OK"
    },
    CS_G25_097 {
        override val defaultValue = "決済手続き中です。"
    },
    CS_G25_098 {
        // Several dialog messages here contain "\n " sequences. Each of those spaces opens the
        // next displayed line.
        override val defaultValue = "連携アプリで決済を行ってください。\n 連携アプリを誤って終了させた場合は、\n5分程度お待ちください。"
    },
    CS_G25_099 {
        override val defaultValue = "注文をキャンセルしますか？"
    },
    CS_G25_100 {
        override val defaultValue = "全ての商品がキャンセルされます。"
    },
    CS_G25_101 {
        override val defaultValue = "いいえ"
    },
    CS_G25_102 {
        override val defaultValue = "はい"
    },
    CS_G25_103 {
        override val defaultValue = "配送料をご確認ください"
    },
    CS_G25_104 {
        override val defaultValue = "配送料が変更になりましたので、\n ご確認ください。"
    },
    CS_G25_105 {
        override val defaultValue = "確認しました"
    },
    CS_G25_106 {
        override val defaultValue = "クーポン利用を取り消しました"
    },
    CS_G25_107 {
        override val defaultValue = "ご注文内容の変更により、クーポンの\nご利用条件を満たせなくなりました。\n恐れ入りますが、内容をご確認ください。"
    },
    CS_G25_108 {
        override val defaultValue = "確認しました"
    },
    CS_G25_109 {
        override val defaultValue = "既にコード決済を実施中のため、決済を開始できませんでした。\n お支払い操作を途中で中断した場合は、5分程待ってから、再度操作をしてください。"
    },
    CS_G25_110 {
        override val defaultValue = "ご指定のお支払い方法での決済が確認できませんでした。\n もう一度お支払い操作をお願いします。"
    },
    CS_G25_111 {
        override val defaultValue = "："
    },
    CS_G25_112 {
        override val defaultValue = "円"
    },
    CS_G25_113 {
        override val defaultValue = "（税込）"
    },
    CS_G25_114 {
        // 114 and 115 work like 022 and 023, each led by a minute count, but 114 asks for the
        // payment method to be changed instead of reordering.
        override val defaultValue = "分以内に支払い方法を変更してください。"
    },
    CS_G25_115 {
        override val defaultValue = "分以内に完了されない場合、注文をキャンセルさせていただきます。"
    },
    CS_G25_116 {
        // The value contains a blank line and ends with a trailing newline, and both of these are
        // part of the displayed text.
        override val defaultValue = "酒類の販売につきましては、\n法令により20歳未満の方には販売できません。\n\nご注文をキャンセルしてください。\n"
    },
    CS_G25_117 {
        override val defaultValue = "OK"
    },
    CS_G25_118 {
        override val defaultValue = "※"
    },
    CS_G25_119 {
        override val defaultValue = "ご精算時には、本体価格の合計に消費税額を計算し、1円未満切り捨てとなります。"
    },
    CS_G25_120 {
        override val defaultValue = "注文時間により配送料が異なる場合があります。"
    },
    CS_G25_121 {
        // 121, 122 and 123 form one sentence with two numbers placed between them. For example,
        // "小計金額が" + 1000 + "円未満の場合、配送料に" + 110 + "円(税込)が上乗せされます。" says that 110 yen is added to
        // delivery when the subtotal is under 1000 yen.
        override val defaultValue = "小計金額が"
    },
    CS_G25_122 {
        override val defaultValue = "円未満の場合、配送料に"
    },
    CS_G25_123 {
        override val defaultValue = "円(税込)が上乗せされます。"
    },
    CS_G25_124 {
        // 124 and 125 wrap a single amount for the flat delivery fee on tobacco orders, in the
        // form "一律" + amount + "円(税込)の配送料をいただきます。".
        override val defaultValue = "たばこをご購入の場合、一律"
    },
    CS_G25_125 {
        override val defaultValue = "円(税込)の配送料をいただきます。"
    },
    CS_G25_126 {
        override val defaultValue = "たばこ購入分については、nanacoポイント付与対象外となります。"
    },
    CS_G25_127 {
        override val defaultValue = "※すべての商品は7NOW価格です。"
    },
    CS_G25_128 {
        override val defaultValue = "申し訳ございません"
    },
    CS_G25_129 {
        // 129 "分後" (minutes later) follows a minute count, and 130 "頃" can follow a time in the
        // same way that 015 does.
        override val defaultValue = "分後"
    },
    CS_G25_130 {
        override val defaultValue = "頃"
    },
    CS_G25_131 {
        override val defaultValue = "配送員の現在地を確認する"
    },
    CS_G25_133 {
        override val defaultValue = "こちらの注文は配送員の現在地が確認できません"
    },
    CS_G25_134 {
        override val defaultValue = "配送会社"
    },
    CS_G25_135 {
        // This is the confirmation text that matches the copy label in 032 and the order number
        // label in 031.
        override val defaultValue = "注文番号がクリップボードにコピーされました"
    };

    /**
     * The id is set from the enum's own name once for every constant, so CS_G25_001 has the id
     * "CS_G25_001". Renaming a constant therefore changes its id.
     */
    override val id: String = name
}
