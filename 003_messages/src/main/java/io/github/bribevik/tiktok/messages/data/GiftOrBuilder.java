package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of a Gift or its builder. Only the message-typed fields (image, gift_label_icon,
 * icon, preview_image, gift_panel_banner, gift_box_info) have has methods. Scalars and strings
 * report their default (zero, false or empty) when absent, so absence cannot be told apart from an
 * explicit default.
 */
public interface GiftOrBuilder extends
    // @@protoc_insertion_point(interface_extends:TikTok.Gift)
    MessageOrBuilder {

  /**
   * 
   * 礼物的图标信息
   * <pre>
   * ///
   * 
   *礼物图标
   * </pre>
   *
   * <code>.TikTok.Image image = 1;</code>
   * @return Whether the image field is set.
   */
  boolean hasImage();
  /**
   * 
   * 礼物的图标信息
   * <pre>
   * ///
   * 
   *礼物图标
   * </pre>
   *
   * <code>.TikTok.Image image = 1;</code>
   * @return The image.
   */
  Image getImage();
  /**
   * 
   * 礼物的图标信息
   * <pre>
   * ///
   * 
   *礼物图标
   * </pre>
   *
   * <code>.TikTok.Image image = 1;</code>
   */
  ImageOrBuilder getImageOrBuilder();

  /**
   * 
   * 礼物的描述
   * <pre>
   *礼物描述
   * </pre>
   *
   * <code>string describe = 2;</code>
   * @return The describe.
   */
  String getDescribe();
  /**
   * 
   * 礼物的描述
   * <pre>
   *礼物描述
   * </pre>
   *
   * <code>string describe = 2;</code>
   * @return The bytes for describe.
   */
  ByteString
      getDescribeBytes();

  /**
   * 
   * 礼物流的持续时间
   * <pre>
   *不清楚该字段含义
   * </pre>
   *
   * <code>int32 duration = 3;</code>
   * @return The duration.
   */
  int getDuration();

  /**
   * 
   * 礼物的ID
   * <pre>
   * 明确的知道
   * </pre>
   *
   * <code>int64 id = 4;</code>
   * @return The id.
   */
  long getId();

  /**
   * 
   * 该礼物是否是连麦礼物
   * <pre>
   *该礼物是否是连麦礼物
   * </pre>
   *
   * <code>bool for_linkmic = 5;</code>
   * @return The forLinkmic.
   */
  boolean getForLinkMic();

  /**
   * 
   * 是否是连击礼物
   * <pre>
   * 未知
   * </pre>
   *
   * <code>bool combo = 6;</code>
   * @return The combo.
   */
  boolean getCombo();

  /**
   * 
   * 礼物的类型
   * <pre>
   * 
   * 1：连击礼物（比如说原神的礼物，可以一起刷）
   * 用户可以多次送出此礼物（例如小心心），并通过 combo_count 来描述用户的连击次数；每个用户只显示最新一个消息
   * 2: 粉丝牌礼物
   * 粉丝牌礼物
   * 普通送出礼物（例如玫瑰）
   * </pre>
   *
   * <code>int32 type = 7;</code>
   * @return The type.
   */
  int getType();

  /**
   * 
   * 这里表示礼物的价值为多少钻石
   * <pre>
   * 这里表示礼物的价值为多少钻石
   * </pre>
   *
   * <code>int32 diamond_count = 8;</code>
   * @return The diamondCount.
   */
  int getDiamondCount();

  /**
   * 
   * 连击礼物
   * <pre>
   * 
   * 1：连击礼物（比如说原神的礼物，可以一起刷）
   * 用户可以多次送出此礼物（例如小心心），并通过 combo_count 来描述用户的连击次数；每个用户只显示最新一个消息
   * 2: 粉丝牌礼物
   * 粉丝牌礼物
   * 普通送出礼物（例如玫瑰）
   * 是否是守护礼物
   * </pre>
   *
   * <code>bool is_displayed_on_panel = 9;</code>
   * @return The isDisplayedOnPanel.
   */
  boolean getIsDisplayedOnPanel();

  /**
   * 
   *该值还不能确定，有待继续追踪，目前也不
   *知道为啥这个值一直没有值
   * <pre>
   *该值还不能确定，有待继续追踪，目前也不
   *知道为啥这个值一直没有值
   * </pre>
   *
   * <code>int64 primary_effect_id = 10;</code>
   * @return The primaryEffectId.
   */
  long getPrimaryEffectId();

  /**
   * <pre>
   * 
   *礼物标签
   * </pre>
   *
   * <code>.TikTok.Image gift_label_icon = 11;</code>
   * @return Whether the giftLabelIcon field is set.
   */
  boolean hasGiftLabelIcon();
  /**
   * <pre>
   * 
   *礼物标签
   * </pre>
   *
   * <code>.TikTok.Image gift_label_icon = 11;</code>
   * @return The giftLabelIcon.
   */
  Image getGiftLabelIcon();
  /**
   * <pre>
   * 
   *礼物标签
   * </pre>
   *
   * <code>.TikTok.Image gift_label_icon = 11;</code>
   */
  ImageOrBuilder getGiftLabelIconOrBuilder();

  /**
   * 
   * 礼物名字命名为XXX
   * <pre>
   *礼物命名为XXX
   * </pre>
   *
   * <code>string name = 12;</code>
   * @return The name.
   */
  String getName();
  /**
   * 
   * 礼物名字命名为XXX
   * <pre>
   *礼物命名为XXX
   * </pre>
   *
   * <code>string name = 12;</code>
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * 
   *礼物图标
   * <pre>
   *礼物图标
   * </pre>
   *
   * <code>.TikTok.Image icon = 13;</code>
   * @return Whether the icon field is set.
   */
  boolean hasIcon();
  /**
   * 
   *礼物图标
   * <pre>
   *礼物图标
   * </pre>
   *
   * <code>.TikTok.Image icon = 13;</code>
   * @return The icon.
   */
  Image getIcon();
  /**
   * 
   *礼物图标
   * <pre>
   *礼物图标
   * </pre>
   *
   * <code>.TikTok.Image icon = 13;</code>
   */
  ImageOrBuilder getIconOrBuilder();

  /**
   * 
   *连击礼物的金色效果id
   * <pre>
   *连击礼物的金色效果id
   * </pre>
   *
   * <code>string gold_effect = 14;</code>
   * @return The goldEffect.
   */
  String getGoldEffect();
  /**
   * 
   *连击礼物的金色效果id
   * <pre>
   *连击礼物的金色效果id
   * </pre>
   *
   * <code>string gold_effect = 14;</code>
   * @return The bytes for goldEffect.
   */
  ByteString
      getGoldEffectBytes();

  /**
   * <pre>
   * 
   *礼物的预览图，可以通过左上角按钮进行预览
   * </pre>
   *
   * <code>.TikTok.Image preview_image = 15;</code>
   * @return Whether the previewImage field is set.
   */
  boolean hasPreviewImage();
  /**
   * <pre>
   * 
   *礼物的预览图，可以通过左上角按钮进行预览
   * </pre>
   *
   * <code>.TikTok.Image preview_image = 15;</code>
   * @return The previewImage.
   */
  Image getPreviewImage();
  /**
   * <pre>
   * 
   *礼物的预览图，可以通过左上角按钮进行预览
   * </pre>
   *
   * <code>.TikTok.Image preview_image = 15;</code>
   */
  ImageOrBuilder getPreviewImageOrBuilder();

  /**
   * <pre>
   * 
   *礼物是否是抽奖礼物
   * </pre>
   *
   * <code>.TikTok.Gift.GiftPanelBanner gift_panel_banner = 16;</code>
   * @return Whether the giftPanelBanner field is set.
   */
  boolean hasGiftPanelBanner();
  /**
   * <pre>
   * 
   *礼物是否是抽奖礼物
   * </pre>
   *
   * <code>.TikTok.Gift.GiftPanelBanner gift_panel_banner = 16;</code>
   * @return The giftPanelBanner.
   */
  Gift.GiftPanelBanner getGiftPanelBanner();
  /**
   * <pre>
   * 
   *礼物是否是抽奖礼物
   * </pre>
   *
   * <code>.TikTok.Gift.GiftPanelBanner gift_panel_banner = 16;</code>
   */
  Gift.GiftPanelBannerOrBuilder getGiftPanelBannerOrBuilder();

  /**
   * <pre>
   *是否是广播礼物
   * </pre>
   *
   * <code>bool is_broadcast_gift = 17;</code>
   * @return The isBroadcastGift.
   */
  boolean getIsBroadcastGift();

  /**
   * <pre>
   *该礼物是否是需要实现立马生效
   * 还是说只是预览
   * </pre>
   *
   * <code>bool is_effect_befview = 18;</code>
   * @return The isEffectBefview.
   */
  boolean getIsEffectBefview();

  /**
   * <pre>
   *是否是抽奖礼物，红包礼物，
   *是抽奖礼物
   * </pre>
   *
   * <code>bool is_random_gift = 19;</code>
   * @return The isRandomGift.
   */
  boolean getIsRandomGift();

  /**
   * <pre>
   *是否是盲盒礼物
   * </pre>
   *
   * <code>bool is_box_gift = 20;</code>
   * @return The isBoxGift.
   */
  boolean getIsBoxGift();

  /**
   * <pre>
   *是否可以放入礼物箱
   * </pre>
   *
   * <code>bool can_put_in_gift_box = 21;</code>
   * @return The canPutInGiftBox.
   */
  boolean getCanPutInGiftBox();

  /**
   * <pre>
   *礼物信息，主要是该礼物的详细信息
   * </pre>
   *
   * <code>.TikTok.Gift.GiftBoxInfo gift_box_info = 22;</code>
   * @return Whether the giftBoxInfo field is set.
   */
  boolean hasGiftBoxInfo();
  /**
   * <pre>
   *礼物信息，主要是该礼物的详细信息
   * </pre>
   *
   * <code>.TikTok.Gift.GiftBoxInfo gift_box_info = 22;</code>
   * @return The giftBoxInfo.
   */
  Gift.GiftBoxInfo getGiftBoxInfo();
  /**
   * <pre>
   *礼物信息，主要是该礼物的详细信息
   * </pre>
   *
   * <code>.TikTok.Gift.GiftBoxInfo gift_box_info = 22;</code>
   */
  Gift.GiftBoxInfoOrBuilder getGiftBoxInfoOrBuilder();
}
