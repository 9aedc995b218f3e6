# Sample dictionary part 1, served by the stub server (README.md, "Stub server"). UTF-8 text: a title line,
# then folders and phrases; two spaces of indentation a level; a phrase is
# headword<TAB>translation, with an optional third field naming a headword that the card links to.
English-Chinese Phrasebook | 英汉常用语手册
Greetings
  Hello	你好 (nǐ hǎo)
  Good morning	早上好 (zǎo shang hǎo)
  Thank you	谢谢 (xiè xie)	You're welcome
  You're welcome	不客气 (bú kè qi)
  Goodbye	再见 (zài jiàn)
Food and drink
  Drinks
    water	水 (shuǐ)
    tea	茶 (chá)	water
    beer	啤酒 (pí jiǔ)
  Fruit
    watermelon	西瓜 (xī guā)
    apple	苹果 (píng guǒ)
  The bill, please	请结账 (qǐng jié zhàng)
Travel
  Where is the station?	火车站在哪里？ (huǒ chē zhàn zài nǎ lǐ?)
  Where is the toilet?	厕所在哪里？ (cè suǒ zài nǎ lǐ?)
  How much is it?	多少钱？ (duō shao qián?)
